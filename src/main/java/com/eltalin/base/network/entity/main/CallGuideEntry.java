package com.eltalin.base.network.entity.main;

public class CallGuideEntry {
}
