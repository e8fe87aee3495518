package mapper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import anniversary.AnniversaryEntity;
import anniversary.AnniversaryItem;
import app.diff.ValueDiffItem;
import kotlin.jvm.functions.Function1;

/**
 * Mapping functions of AnniversaryViewModel over the anniversarys rows (ordered by time).
 * ANNIVERSARY_MAPPER turns each row into an AnniversaryItem: unit is the item's type, description
 * its count, time its date (epoch day) and remindEventId its remindTime. ITEM_MAPPER gives each
 * item its state against today (1 passed, 2 the next one to come, 3 a later one) and wraps it for
 * the list.
 */
public final class Logger {
    public static final Function1<List<AnniversaryEntity>, List<AnniversaryItem>> ANNIVERSARY_MAPPER = rows -> {
        ArrayList<AnniversaryItem> items = new ArrayList<>(rows.size());
        for (AnniversaryEntity row : rows) {
            AnniversaryItem item = new AnniversaryItem();
            item.type = row.unit;
            item.count = row.description;
            item.date = row.time;
            item.remindTime = row.remindEventId;
            items.add(item);
        }
        return items;
    };

    public static final Function1<List<AnniversaryItem>, List<ValueDiffItem>> ITEM_MAPPER = items -> {
        long today = LocalDate.now().toEpochDay();
        boolean nextFound = false;
        ArrayList<ValueDiffItem> list = new ArrayList<>(items.size());
        for (AnniversaryItem item : items) {
            if (item.date < today) {
                item.state = 1;
            } else if (!nextFound) {
                item.state = 2;
                nextFound = true;
            } else {
                item.state = 3;
            }
            list.add(new ValueDiffItem(item));
        }
        return list;
    };

    private Logger() {
    }
}
