package com.eltalin.base.network.entity.main;

import java.util.Map;

/** The user's tasks keyed by task id. */
public class TaskEntity {
    private Map<String, TaskListDTO> taskList;

    public Map<String, TaskListDTO> getTaskList() {
        return taskList;
    }

    public void setTaskList(Map<String, TaskListDTO> taskList) {
        this.taskList = taskList;
    }

    /** One task: its status and its settings (for example "tip"). */
    public static class TaskListDTO {
        private int status;
        private Map<String, Object> config;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public Map<String, Object> getConfig() {
            return config;
        }

        public void setConfig(Map<String, Object> config) {
            this.config = config;
        }
    }
}
