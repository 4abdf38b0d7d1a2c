/*
 * Starts any given task by calling its own execute implementation.
 */
package com.applozic.mobicommons.task;

public class AlTask {
    public static void execute(BaseAsyncTask<?, ?> baseAsyncTask) {
        baseAsyncTask.execute();
    }
}
