package com.eltalin.base.network.entity.login;

public class PostVerifySMSCodeRequest {
}
