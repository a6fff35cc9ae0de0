/*
 * Nests two levels. This shell's list holds BigLabelEntry categories, and each category's labels
 * list reuses SmallLabelShellEntry.SmallLabelEntry, so category labels and standalone labels share
 * one type.
 */
package com.eltalin.base.network.entity.user;

import java.util.List;

/** Label categories; each holds its labels. */
public class BigLabelShellEntry {
    private List<BigLabelEntry> list;

    public List<BigLabelEntry> getList() {
        return list;
    }

    public void setList(List<BigLabelEntry> list) {
        this.list = list;
    }

    public static class BigLabelEntry {
        /**
         * The category id is an int; when unset it reads 0.
         */
        private int pid;
        /**
         * Held by reference and null until set, so check it before iterating.
         */
        private List<SmallLabelShellEntry.SmallLabelEntry> labels;

        public int getPid() {
            return pid;
        }

        public void setPid(int pid) {
            this.pid = pid;
        }

        public List<SmallLabelShellEntry.SmallLabelEntry> getLabels() {
            return labels;
        }

        public void setLabels(List<SmallLabelShellEntry.SmallLabelEntry> labels) {
            this.labels = labels;
        }
    }
}
