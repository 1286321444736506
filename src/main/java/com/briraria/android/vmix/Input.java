/*
 * Holds one input's key and title, exposed only through getters.
 */
package com.briraria.android.vmix;

public class Input
{
    private String key;

    private String title;

    public String getKey ()
    {
        return key;
    }

    public String getTitle ()
    {
        return title;
    }
}
