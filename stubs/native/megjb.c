/* Stand-in for libmegjb.so, the billing SDK's native part: empty, so that
   CmgameApplication's System.loadLibrary("megjb") succeeds. */
