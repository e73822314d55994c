/*
 * Application subclass whose creation runs only the platform's default startup steps.
 */
package com.selnolix.lame;

import android.app.Application;

public class LameApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
    }
}
