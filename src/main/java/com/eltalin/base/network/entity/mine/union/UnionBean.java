package com.eltalin.base.network.entity.mine.union;

import java.io.Serializable;

/** A guild (society), also the society part of a profile. */
public class UnionBean implements Serializable {
}
