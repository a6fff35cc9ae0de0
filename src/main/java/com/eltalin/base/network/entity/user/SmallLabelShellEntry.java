package com.eltalin.base.network.entity.user;

public class SmallLabelShellEntry {

    /** One label; pid -1 and -2 are the own profile's "add label" buttons. */
    public static class SmallLabelEntry {
        private int pid;
        private String labelName;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }
}
