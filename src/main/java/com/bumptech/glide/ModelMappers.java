package com.bumptech.glide;

import app.checklist2.Checklist;
import app.checklist2.ListItem;

import app.drarinex.data.DrariNexData;

import checklist.model.ChecklistModel;
import checklist.model.ListItemModel;

import com.rallevex.lovedays.checklist.model.DateSpan;

/**
 * The app's mappers between the Room checklist and love-day rows and the models the screens use.
 */
public final class ModelMappers {
    private ModelMappers() {
    }

    /** Checklist row to ChecklistModel, field for field. */
    public static ChecklistModel toChecklistModel(Checklist checklist) {
        return new ChecklistModel(checklist.name, checklist.describe, checklist.createTime, checklist.modifyTime,
                checklist.total, checklist.progress, checklist.background, checklist.secondaryBackground,
                checklist.deleted, checklist.id);
    }

    /** List item row to ListItemModel, field for field; the model starts with view type 0 of 0. */
    public static ListItemModel toListItemModel(ListItem item) {
        return new ListItemModel(item.name, item.checklistId, item.description, item.createTime, item.modifyTime,
                item.date, item.address, item.background, item.checkedIn, item.deleted, item.id, 0, 0);
    }

    /** The love-day card back to its Room row (lovedays), field for field. */
    public static DrariNexData toDrariNexData(DateSpan span) {
        return new DrariNexData(span.title, span.epochDays, span.firstUserName, span.firstUserAvatar,
                span.secondUserName, span.secondUserAvatar, span.background, span.backgroundHome,
                span.textColor, span.textSize, span.textStyle, span.drariNexId);
    }

    /** ChecklistModel back to its Room row, field for field. */
    public static Checklist toChecklist(ChecklistModel model) {
        return new Checklist(model.name, model.describe, model.createTime, model.modifyTime, model.total,
                model.progress, model.background, model.background2, model.deleted, model.id);
    }
}
