// Stand-in for the RongCloud IM kit: a user's profile within a group (the app's provider never returns one).
package io.rong.imkit.userinfo.model;

public class GroupUserInfo {
}
