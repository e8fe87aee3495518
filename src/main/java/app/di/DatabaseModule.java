/*
 * Keeps each Room schema migration as a shared static instance, created once when the class loads;
 * each field wraps one generated class whose name gives the two versions it moves between.
 */
package app.di;

import androidx.room.migration.Migration;

import com.rallevex.lovedays.di.DatabaseModule$MIGRATION_1_2$1;
import com.rallevex.lovedays.di.DatabaseModule$MIGRATION_2_3$1;
import com.rallevex.lovedays.di.DatabaseModule$MIGRATION_3_4$1;
import com.rallevex.lovedays.di.DatabaseModule$MIGRATION_4_5$1;
import com.rallevex.lovedays.di.DatabaseModule$MIGRATION_5_6$1;
import com.rallevex.lovedays.di.DatabaseModule$MIGRATION_6_7$1;
import com.rallevex.lovedays.di.DatabaseModule$MIGRATION_7_8$1;

/**
 * The seven schema steps from version 1 to 8, in order.
 */
public final class DatabaseModule {
    public static final Migration MIGRATION_1_2 = new DatabaseModule$MIGRATION_1_2$1();
    /**
     * This is the 2 to 3 step, as its class name says; from here on the field names count steps
     * rather than versions, so FOURTH_MIGRATION moves version 4 to 5.
     */
    public static final Migration SECOND_MIGRATION = new DatabaseModule$MIGRATION_2_3$1();
    public static final Migration THIRD_MIGRATION = new DatabaseModule$MIGRATION_3_4$1();
    public static final Migration FOURTH_MIGRATION = new DatabaseModule$MIGRATION_4_5$1();
    public static final Migration FIFTH_MIGRATION = new DatabaseModule$MIGRATION_5_6$1();
    public static final Migration SIXTH_MIGRATION = new DatabaseModule$MIGRATION_6_7$1();
    public static final Migration SEVENTH_MIGRATION = new DatabaseModule$MIGRATION_7_8$1();
}
