// Stand-in for linkage-recyclerview's grouped item (com.kunminx.linkage), which no registry here
// serves: a row of the secondary list, either a group header or an item carrying its info.
package com.kunminx.linkage.bean;

public class BaseGroupedItem<T extends BaseGroupedItem.ItemInfo> {

    public final boolean isHeader;
    /** The group title, on header rows. */
    public final String header;
    /** The item's data, on item rows. */
    public final T info;

    public BaseGroupedItem(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.info = null;
    }

    public BaseGroupedItem(T info) {
        this.isHeader = false;
        this.header = null;
        this.info = info;
    }

    public static class ItemInfo {
        public final String header;
        public final String content;

        public ItemInfo(String header, String content) {
            this.header = header;
            this.content = content;
        }
    }
}
