// Stand-in for GSYVideoPlayer's manager (com.shuyu.gsyvideoplayer), which no registry here serves.
// Not rebuilt: the stand-in player plays nothing, so there is nothing to release.
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {

    public static void releaseAllVideos() {
    }
}
