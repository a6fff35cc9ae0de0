package com.eltalin.base.rxbus.task;

/** Posted when the new-user task list arrived. */
public class TaskNewListGetEvent {
}
