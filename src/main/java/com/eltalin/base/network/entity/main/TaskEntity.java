package com.eltalin.base.network.entity.main;

public class TaskEntity {

    public static class TaskListDTO {
    }
}
