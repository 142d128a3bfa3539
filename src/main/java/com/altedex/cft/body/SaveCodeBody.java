package com.altedex.cft.body;

import java.util.List;

/**
 * Five codes for each list. The after (bottom) list comes first, as CodeSelectionActivity passes it.
 */
public class SaveCodeBody {
    private List<String> afterList;
    private List<String> preList;

    public SaveCodeBody(List<String> afterList, List<String> preList) {
        this.afterList = afterList;
        this.preList = preList;
    }
}
