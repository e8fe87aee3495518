/*
 * Coroutine body that queries the Room database of its SettingViewModel for the row with id 99 in
 * the lovedays table. It finds each column by name, then reads the first row's text columns (null
 * where the column is NULL) and its numbers, and checks that the text values are non-null. Nothing
 * it reads is stored or returned. Unless a read or check throws, it completes with Unit. invoke
 * builds a new instance for each call and runs it straight through, since the body has no
 * suspension point.
 */
package app.setting;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallevex.lovedays.ui.fragment.setting.SettingViewModel;

import app.drarinex.data.DrariNexDaoHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class EventLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final SettingViewModel viewModel;

  public EventLoadCoroutine(SettingViewModel viewmodel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = viewmodel;
  }

  @Override
  public final Continuation create(Object result, Continuation continuation) {
    return new EventLoadCoroutine(this.viewModel, continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    final CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    // Rethrows if the coroutine was resumed with a failure, before any query runs.
    kotlin.ResultKt.throwOnFailure(result);
    label: {
      final DrariNexDaoHolder holder = viewModel.database.drariNexDao();
      // Calling getClass throws if drariNexDao returned null.
      holder.getClass();
      // One bind slot, filled with the fixed id 99; only the first row of the result is read
      // below.
      final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from lovedays where id = ?", 1);
      query.bindLong(1, 99L);
      final RoomDatabase database = holder.database;
      // Room forbids this blocking read inside a suspending transaction.
      database.assertNotSuspendingTransaction();
      // false means the cursor is not copied; null means no cancellation signal.
      final Cursor cursor = DBUtil.query(database, query, false, null);

      try {
        // getColumnIndexOrThrow fails if the table lacks any of these columns, so a schema change
        // shows up here and not as a wrong read.
        final int titleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        final int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
        final int firstUserNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "first_user_name");
        final int firstUserAvatarColumn = CursorUtil.getColumnIndexOrThrow(cursor, "first_user_avatar");
        final int secondUserColumn = CursorUtil.getColumnIndexOrThrow(cursor, "second_user_name");
        final int secondUserAvatarColumn = CursorUtil.getColumnIndexOrThrow(cursor, "second_user_avatar");
        final int backgroundColumn = CursorUtil.getColumnIndexOrThrow(cursor, "background");
        final int backgroundHomeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "background_home");
        final int textColor = CursorUtil.getColumnIndexOrThrow(cursor, "text_color");
        final int textSizeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text_size");
        final int textStyleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "text_style");
        final int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        String title = null;

        // An empty result skips all reads and goes straight to cleanup.
        if(cursor.moveToFirst()) {
          if(!cursor.isNull(titleColumn)) {
            title = cursor.getString(titleColumn);
          }

          // Numeric columns are read directly, so a SQL NULL there reads as 0.
          final long time = cursor.getLong(timeColumn);
          String firstUserName = null;

          if(!cursor.isNull(firstUserNameColumn)) {
            firstUserName = cursor.getString(firstUserNameColumn);
          }

          String firstUserAvatar = null;

          if(!cursor.isNull(firstUserAvatarColumn)) {
            firstUserAvatar = cursor.getString(firstUserAvatarColumn);
          }

          String secondUserName = null;
          if(!cursor.isNull(secondUserColumn)) {
            secondUserName = cursor.getString(secondUserColumn);
          }

          String secondUserAvatar = null;
          if(!cursor.isNull(secondUserAvatarColumn)) {
            secondUserAvatar = cursor.getString(secondUserAvatarColumn);
          }

          String background = null;
          if(!cursor.isNull(backgroundColumn)) {
            background = cursor.getString(backgroundColumn);
          }

          String backgroundHome = null;
          if(!cursor.isNull(backgroundHomeColumn)) {
            backgroundHome = cursor.getString(backgroundHomeColumn);
          }

          final int textColor_ = cursor.getInt(textColor);
          final int textSize_ = cursor.getInt(textSizeColumn);
          final int textStyle = cursor.getInt(textStyleColumn);
          final long id = cursor.getLong(idColumn);
          // Each check throws if its column held NULL. A row with any missing text field therefore
          // ends the coroutine with an exception, after the finally below has still run.
          Intrinsics.checkNotNullParameter(title, "title");
          Intrinsics.checkNotNullParameter(firstUserName, "firstUserName");
          Intrinsics.checkNotNullParameter(firstUserAvatar, "firstUserAvatar");
          Intrinsics.checkNotNullParameter(secondUserName, "secondUserName");
          Intrinsics.checkNotNullParameter(secondUserAvatar, "secondUserAvatar");
          Intrinsics.checkNotNullParameter(background, "background");
          Intrinsics.checkNotNullParameter(backgroundHome, "backgroundHome");
        }
      } finally {
        // Runs whether reading succeeds or throws, closing the cursor and handing the query object
        // back to Room for reuse.
        cursor.close();
        query.release();
      }
    }

    return Unit.INSTANCE;
  }

  @Override
  public Object invoke(Object coroutineScope, Object continuation) {
    // Unit is passed as the resume value and is also returned, not the suspension marker.
    EventLoadCoroutine coroutine = (EventLoadCoroutine) create(coroutineScope, (Continuation) continuation);

    Unit cont = Unit.INSTANCE;
    coroutine.invokeSuspend(cont);
    return cont;
  }
}
