/*
 * Fills the month picker's list with twelve month entries for one year, then asks the note store
 * month by month how many notes fall in each month and posts the counts. It first reuses the list
 * held in the repository's monthData LiveData: it creates twelve items when that list is empty and
 * clears count and selected when it is not, then posts the reset list before any counting. Each
 * month's first and last day become epoch days passed to countInDateRange. A month with notes gets
 * its count and is marked selected when it equals the requested month. The whole run blocks its
 * thread, pausing 100 ms after the reset and after each month that does not fail.
 */
package monthpicker.ui;

import androidx.lifecycle.MutableLiveData;

import com.rallevex.lovedays.ui.dialog.month.MonthPickerViewModel;

import app.diff.ValueDiffItem;

import java.time.LocalDate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import monthdata.ItemDetail;

import app.note.NoteRepository;


public final class MonthPickerLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MonthPickerViewModel model;
   public final int month;
   public final int year;

   public MonthPickerLoadCoroutine(MonthPickerViewModel model, int year, int month, Continuation continuation) {
      super(2, continuation);
      this.model = model;
      this.year = year;
      this.month = month;
   }

   public final Continuation create(Object value, Continuation continuation) {
      return new MonthPickerLoadCoroutine(this.model, this.year, this.month, continuation);
   }

   /**
    * Builds a fresh instance with the same view model, year and month and runs its body at once on
    * the calling thread; since invokeSuspend never suspends, Unit is returned directly.
    */
   public final Object invoke(Object scope, Object continuation) {
      MonthPickerLoadCoroutine coroutine = (MonthPickerLoadCoroutine)this.create(scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         // Throws if resumed with a failed result; invoke passes Unit, so this check passes.
         ResultKt.throwOnFailure(result);
         NoteRepository repository = this.model.repository;
         MutableLiveData data = repository.monthData;
         Object value = data.getValue();
         // monthData must already hold a list, or this check throws and the load ends.
         Intrinsics.checkNotNull(value);
         // The copy is shallow, so in the non-empty case the resets below also change the
         // ItemDetail objects in the list already posted.
         ArrayList items = new ArrayList((Collection)value);
         if (items.size() == 0) {
            for(int monthIndex = 1; monthIndex < 13; ++monthIndex) {
               items.add(new ValueDiffItem(new ItemDetail(this.year, monthIndex)));
            }
         } else {
            // A non-empty list must have at least twelve items, or get throws and ends the load.
            for(int monthIndex = 1; monthIndex < 13; ++monthIndex) {
               ((ItemDetail)((ValueDiffItem)items.get(monthIndex - 1)).value).count = 0;
               ((ItemDetail)((ValueDiffItem)items.get(monthIndex - 1)).value).selected = false;
            }
         }

         // postValue may be called from any thread; LiveData delivers the value on the main
         // thread.
         data.postValue(items);
         Thread.sleep(100L);

         int nextMonth;
         for(int currentMonth = 1; currentMonth < 13; currentMonth = nextMonth) {
            StringBuilder startBuilder = new StringBuilder();
            int year = this.year;
            startBuilder.append(year);
            startBuilder.append('-');
            Object startMonth;
            // Pads single-digit months with a leading zero so both parsers read the text as
            // yyyy-MM-dd; for example, 3 gives "03" and 10 gives "10".
            if (currentMonth > 9) {
               startMonth = currentMonth;
            } else {
               startMonth = "0" + currentMonth;
            }

            startBuilder.append(startMonth);
            startBuilder.append("-01");
            String start = startBuilder.toString();
            StringBuilder endBuilder = new StringBuilder();
            endBuilder.append(year);
            endBuilder.append('-');
            // For December nextMonth is 13, giving "Y-13-01". SimpleDateFormat is lenient by
            // default and rolls this to January 1 of the next year, so December still ends on its
            // 31st.
            nextMonth = currentMonth + 1;
            Object endMonth;
            if (nextMonth > 9) {
               endMonth = nextMonth;
            } else {
               endMonth = "0" + nextMonth;
            }

            endBuilder.append(endMonth);
            endBuilder.append("-01");
            String end = endBuilder.toString();

            // Months whose count is 0 are left unchanged; failing months are skipped without the pause.
            update: {
               ArrayList updated;
               ItemDetail detail;
               try {
                  // Last millisecond of the month, taken from the first day of the next one
                  long lastMillis = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(end).getTime() - 1L;
                  // Both formatters use the default time zone, so one millisecond before midnight
                  // formats as the previous day; for example, month 2 yields February 28 or 29.
                  String lastDay = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Long.valueOf(lastMillis));
                  long startDay = LocalDate.parse(start).toEpochDay();
                  long endDay = LocalDate.parse(lastDay).toEpochDay();
                  LocalDate.ofEpochDay(endDay);
                  int count = repository.noteDao.countInDateRange(startDay, endDay);
                  if (count == 0) {
                     break update;
                  }

                  Object current = data.getValue();
                  Intrinsics.checkNotNull(current);
                  // Takes a fresh list copy each time, so every post hands LiveData a new list
                  // object while the ItemDetail objects inside stay shared.
                  updated = new ArrayList((Collection)current);
                  int index = currentMonth - 1;
                  ((ItemDetail)((ValueDiffItem)updated.get(index)).value).count = count;
                  detail = (ItemDetail)((ValueDiffItem)updated.get(index)).value;
               } catch (Exception e) {
                  continue;
               }

               // selected is written only for months with a nonzero count, so a requested month
               // without notes is not marked here.
               boolean selected = this.month == currentMonth;
               try {
                  detail.selected = selected;
                  data.postValue(updated);
               } catch (Exception e) {
                  continue;
               }
            }

            try {
               Thread.sleep(100L);
            } catch (Exception e) {
               // the pause between months is best effort
            }
         }

         return Unit.INSTANCE;
      } catch (Throwable thrown) {
         // Failures outside the per-month try blocks end the whole load here and reach the caller
         // of invoke.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions such as InterruptedException unchanged.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
