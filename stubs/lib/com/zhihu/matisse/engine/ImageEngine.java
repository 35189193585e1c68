package com.zhihu.matisse.engine;

/** Stand-in for Matisse's ImageEngine: the system picker loads its own thumbnails, so no members. */
public interface ImageEngine {
}
