package com.eltalin.base.rxbus.task;

/** Posted when the task list arrived. */
public class TaskGetDataCompletedEvent {
}
