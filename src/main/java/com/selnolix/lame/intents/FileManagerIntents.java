/*
 * Holds the string names of intent actions that pick a file or a directory, and of the extras that
 * set a picker's title and button text.
 */
package com.selnolix.lame.intents;

public final class FileManagerIntents
{
    public static final String EXTRA_TITLE = "org.openintents.extra.TITLE";
    
    public static final String EXTRA_BUTTON_TEXT = "org.openintents.extra.BUTTON_TEXT";
    
    public static final String ACTION_PICK_FILE = "org.openintents.action.PICK_FILE";
    
    public static final String ACTION_PICK_DIRECTORY = "org.openintents.action.PICK_DIRECTORY";
}
