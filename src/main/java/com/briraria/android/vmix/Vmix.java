/*
 * Middle layer of the model, holding the Inputs container.
 */
package com.briraria.android.vmix;

public class Vmix
{
    private Inputs inputs;

    public Inputs getInputs ()
    {
        return inputs;
    }
}
