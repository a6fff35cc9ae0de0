package com.eltalin.base.network.entity.sayu;

public class ScreenItemEntity {
}
