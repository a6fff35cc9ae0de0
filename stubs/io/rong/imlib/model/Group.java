// Stand-in for the RongCloud IM library: a group's profile (the app's group-info provider never returns one).
package io.rong.imlib.model;

public class Group {
}
