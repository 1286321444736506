/*
 * Wraps the array of Input entries that sits under Vmix in the VmixRoot tree.
 */
package com.briraria.android.vmix;

public class Inputs
{
    private Input[] input;

    public Input[] getInput ()
    {
        return input;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [input = "+input+"]";
    }
}
