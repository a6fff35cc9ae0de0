/*
 * Marks a field-less class as the Room entity for the user table.
 */
package db.entity;

import androidx.room.Entity;

@Entity(tableName = "user")
public class UserEntity {
}
