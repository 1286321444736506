/*
 * Top of the model tree, which runs VmixRoot to Vmix to Inputs to an Input array.
 */
package com.briraria.android.vmix;

public class VmixRoot {
    private Vmix vmix;

    public Vmix getVmix ()
    {
        return vmix;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [vmix = "+vmix+"]";
    }
}
