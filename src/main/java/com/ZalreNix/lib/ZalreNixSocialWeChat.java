package com.ZalreNix.lib;

/** The WeChat share component that MainActivity registers; sharing itself is the game's. */
public class ZalreNixSocialWeChat {
}
