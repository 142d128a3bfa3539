package com.altedex.cft.data;

import android.content.Context;

import com.altedex.cft.mobel.UserBean;

public class UserData {
    public static void saveUserData(Context context, UserBean.User user)
    {
        // Concatenating with "" turns an int id into its decimal text and a null name or account
        // into the text "null".
        PreManager.instance(context).saveUserId(""+user.getUserId());
        PreManager.instance(context).saveName(""+user.getRealName());
        PreManager.instance(context).savePhone(""+user.getAccount());
    }

}
