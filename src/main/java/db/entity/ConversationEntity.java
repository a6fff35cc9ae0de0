/*
 * Marks a field-less class as the Room entity for the RCT_CONVERSATION table.
 */
package db.entity;

import androidx.room.Entity;

@Entity(tableName = "RCT_CONVERSATION")
public class ConversationEntity {

}
