package com.ZalreNix.lib;

/** The Weibo share component that MainActivity registers; sharing itself is the game's. */
public class ZalreNixSocialWeibo {
}
