/*
 * Caches the user's task list and new-user task data in static fields, filled from network
 * requests, and posts a bus event when each arrives. Lookups take a numeric task id and check the
 * cached map, whose keys are the id as a string. A per-user, per-task daily counter is also kept
 * in local preferences, stored as today's date string followed by the count. Status 0 means not
 * done, and a missing cache also gives status 0.
 */
package app.common;

import android.text.TextUtils;

import com.eltalin.base.AppSession;
import com.eltalin.base.eventbus.base.RxBus;
import com.eltalin.base.network.AresSubscriber;
import com.eltalin.base.network.biz.BizLayer;
import com.eltalin.base.network.entity.main.NewTaskEntity;
import com.eltalin.base.network.entity.main.TaskEntity;
import com.eltalin.base.rxbus.task.TaskGetDataCompletedEvent;
import com.eltalin.base.rxbus.task.TaskNewListGetEvent;
import callback.RewardCallback;
import util.LocalPreferenceStore;
import util.TimeUtils;

/**
 * 用户任务管理类 只缓存当前任务内容
 * 满足用的拿到用户完整任务列表和任务状态
 */
public class TaskManager {
    public static boolean loaded;
    public static TaskEntity task;
    public static NewTaskEntity newTask;
    /**
     * Gender-specific task ids. hasPendingTask picks between male and female ids using the same
     * numbers for main, chat, gift and share.
     */
    public static int taskIdMaleMain = 1;
    public static int taskIdFemaleMain = 36;
    public static int taskIdMaleShare = 37;
    public static int taskIdFemaleShare = 38;
    public static int taskIdMaleChat = 32;
    public static int taskIdFemaleChat = 33;
    public static int taskIdMaleGift = 34;
    public static int taskIdFemaleGift = 43;
    public static int taskIdMaleInvite = 39;
    public static int taskIdFemaleInvite = 40;


    /**
     * The key combines user id and task id. The value is today's string followed by the count, so
     * if today is D and the stored count was 2, the new value is D followed by 3.
     */
    public static  void incrementDialogCount(String taskId) {
        int count = getDialogCount(taskId);
        count++;
        LocalPreferenceStore.getInstance().putString(
                "task_dialog_count_day" + AppSession.getUserId() + taskId,
                TimeUtils.getToday() + count);
    }
    public static int getDialogCount(String taskId) {
        String string = LocalPreferenceStore.getInstance().getString("task_dialog_count_day" +  AppSession.getUserId() + taskId, "");
        if (TextUtils.isEmpty(string)) {
            return 0;
        }

        try {
            String today = TimeUtils.getToday();
            // A stored value without today's string gives 0, so the counter restarts each day. The
            // count is read from the position right after today's length, so a non-numeric tail
            // also gives 0.
            int beg = string.indexOf(today);
            if (beg >= 0) {
                String count = string.substring(today.length());
                return Integer.parseInt(count);
            } else {
                return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
    /**
     * With no cache or no list this returns an empty DTO. A list that lacks the id returns null
     * from the map: getTask(36) with no "36" key gives null.
     */
    public static TaskEntity.TaskListDTO getTask(int taskId) {
        if (task==null || task.getTaskList()==null){
            return new TaskEntity.TaskListDTO();
        }
        return task.getTaskList().get(""+taskId);
    }

    public static TaskEntity getCurrentTask(){
        return task;
    }

    /**
     * 领取任务奖励
     */
    public static void requestReward(String taskId,RewardCallback callback){
        BizLayer.getInstance().getMainModule().getTaskReward(taskId,callback);
    }

    /**
     * 获取任务状态
     * @return 任务状态
     */
    public static int getTaskStatus(int taskId) {
        if (task==null)
            return 0;
        TaskEntity.TaskListDTO targetTask =new TaskEntity.TaskListDTO();
        targetTask = getTask(taskId);//冗余分配
        // The null check covers an id missing from a present list.
        return targetTask!=null?targetTask.getStatus():0;
    }

    public static String getTaskTip(int taskId) {
        TaskEntity.TaskListDTO targetTask = getTask(taskId);
        if (targetTask!=null &&targetTask.getConfig()!=null){
            String tip =(String) targetTask.getConfig().get("tip");
            // A null or empty tip becomes "".
            return TextUtils.isEmpty(tip)?"":tip;
        }else {
            return "";
        }
    }

    /**
     * 判断任务列表是否有某个任务
     */
    public static boolean hasTask(int taskId) {
        return task!=null&&task.getTaskList()!=null&&task.getTaskList().containsKey(""+taskId);
    }

    /**
     * 判断任务是否已完成
     */
    public static boolean isTaskDone(int taskId) {
        // Any nonzero status counts as done.
        return getTaskStatus(taskId)!=0;
    }

    public static void loadUserTask() {
        loadUserTaskWithCallback(null);
    }

    public static void loadUserTaskWithCallback(final TaskCallback callback){
        /**
         * 获取用户的任务信息并缓存
         */
        AresSubscriber<TaskEntity> aresSubscriber =new AresSubscriber<TaskEntity>() {
            @Override
            public void onSuccess(TaskEntity entity) {
                // A null entity skips the callback and leaves the cache unchanged.
                if (entity==null){
                    return;
                }
                if (callback!=null){
                    // The callback runs before setTask, so inside onSuccess2 getCurrentTask still
                    // returns the previous data.
                    callback.onSuccess2(entity);
                }
                setTask(entity);
                // 任务数据获取完成，通知刷新
                RxBus.getDefault().post(new TaskGetDataCompletedEvent());
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
                if (callback!=null){
                    callback.onError();
                }
            }
        };

        // The request is asynchronous; the cache changes only when onSuccess receives a non-null
        // entity.
        BizLayer.getInstance().getMainModule().getUserTask(aresSubscriber);
    }

    public static void loadNewTask() {
        BizLayer.getInstance().getMainModule().newUserTask("0", new AresSubscriber<NewTaskEntity>() {
            @Override
            public void onSuccess(NewTaskEntity newTaskEntity) {
                // The stored value is replaced with whatever arrives, and then TaskNewListGetEvent
                // is posted.
                newTask = newTaskEntity;
                RxBus.getDefault().post(new TaskNewListGetEvent());
            }

            @Override
            public void onError(int code, String msg) {
                super.onError(code, msg);
            }
        });
    }

    public static void setTask(TaskEntity task) {
        TaskManager.task = task;

    }

    /**
     * 存在未完成的任务
     */
    public static boolean hasPendingTask() {
        if(TaskManager.getCurrentTask()==null)return false;
        // Gender 1 selects the male ids and any other value selects the female ids. This needs
        // session user info once a task cache exists.
        int taskMain = AppSession.getInstance().getUserInfo().getGender() == 1 ? 1 : 36;
        int taskChat = AppSession.getInstance().getUserInfo().getGender() == 1 ? 32 : 33;
        int taskGift = AppSession.getInstance().getUserInfo().getGender() == 1 ? 34 : 43;
        int taskShare = AppSession.getInstance().getUserInfo().getGender() == 1 ? 37 : 38;
        int taskInvite = AppSession.getInstance().getUserInfo().getGender() == 1 ? 53 : 54;
        // Checks run in a fixed order and return on the first task that is present but not done;
        // tasks absent from the list are ignored.
        if (hasTask(taskMain) && !isTaskDone(taskMain))
            return true;
        if (hasTask(taskChat) && !isTaskDone(taskChat))
            return true;
        if (hasTask(taskGift) && !isTaskDone(taskGift))
            return true;
        if (hasTask(taskShare) && !isTaskDone(taskShare))
            return true;
        if(hasTask(taskInvite) && !isTaskDone(taskInvite))
            return true;
        return false;
    }

    public interface TaskCallback{
        void onSuccess2(TaskEntity entity);
        void onError();
    }
}
