/* Stand-in for libALittleWar2.so, the game engine, which is not rebuilt: empty, so that
   MainActivity's System.loadLibrary("ALittleWar2") succeeds. */
