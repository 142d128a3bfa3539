/*
 * Reply whose data carries preList and afterList, two lists of code strings. SaveCodeBody's
 * constructor takes afterList first, so passing these getters in this class's declaration order
 * would swap the two lists.
 */
package com.altedex.cft.mobel;

import java.util.List;

/**
 * A machine pick: five codes for each list.
 */
public class CodeSelectionBean extends BaseModel {

    private CodeSelection data;

    public CodeSelection getData() {
        return data;
    }

    public static class CodeSelection {
        private List<String> preList;
        private List<String> afterList;

        public List<String> getPreList() {
            return preList;
        }

        public List<String> getAfterList() {
            return afterList;
        }
    }
}
