/*
 * Holds the reply of HomeModelService.push: a list of PushMsg entries. Each entry has a read flag
 * and the ids of the message, the product and the receiving user. Both classes are Serializable.
 */
package com.altedex.cft.mobel;

import java.io.Serializable;
import java.util.List;

public class PushMsgBean extends BaseModel implements Serializable {

    private List<PushMsg> data;

    public List<PushMsg> getData() {
        return data;
    }

    public void setData(List<PushMsg> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so serializing one PushMsg also writes its enclosing PushMsgBean
     * and that bean's whole list.
     */
    public class PushMsg implements Serializable {
        private int isRead;                         //是否已读
        private int productId;                      //商品id
        /**
         * PublicModelService.pushSet takes this id as a String path segment, so callers convert
         * it, for example 42 to "42".
         */
        private int pushId;                         //消息id
        private int receiveId;                      //接收用户id

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public int getPushId() {
            return pushId;
        }

        public void setPushId(int pushId) {
            this.pushId = pushId;
        }

        public int getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(int receiveId) {
            this.receiveId = receiveId;
        }

    }
}
