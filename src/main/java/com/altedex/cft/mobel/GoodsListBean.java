/*
 * Reply listing product cards. Each Goods adds an int groupStatus to the fields inherited from
 * GoodsBean.Goods.
 */
package com.altedex.cft.mobel;

import java.util.List;

public class GoodsListBean extends BaseModel {

    private List<Goods> data;

    public List<Goods> getData() {
        return data;
    }

    public static class Goods extends GoodsBean.Goods {
        private int groupStatus;            //2等待开奖 3开奖公示 4开奖完成

        public int getGroupStatus() {
            return groupStatus;
        }
    }
}
