// Stand-in for GSYVideoPlayer's player callbacks (com.shuyu.gsyvideoplayer). Not rebuilt: the
// stand-in player plays nothing and so reports nothing.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
