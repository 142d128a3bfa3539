package com.altedex.cft.data;

import android.content.Context;

import com.altedex.cft.mobel.UserBean;
import com.google.common.base.Strings;

public class UserData {
    public static void saveUserData(Context context, UserBean.User user)
    {
        // Concatenating with "" turns an int id into its decimal text; a name or account not set
        // yet is stored as the empty default.
        PreManager.instance(context).saveUserId(""+user.getUserId());
        PreManager.instance(context).saveName(Strings.nullToEmpty(user.getRealName()));
        PreManager.instance(context).savePhone(Strings.nullToEmpty(user.getAccount()));
    }

}
