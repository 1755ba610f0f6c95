/*
 * Turns quests into rows of a tracking list for an Android ListView. filterItems keeps at most six
 * quests from its input in filteredItems. notifyDataSetChanged copies that selection into items
 * and rebuilds the descriptions and statuses lists by running buildItemText on each row, so new
 * data shows only after both calls, in that order. buildItemText returns nothing: it sets
 * traceText and appends to descriptions and statuses, state that getView and getDescription read.
 * getView renders one row's markup through MarkupRenderer and highlights the row at
 * MissionTracingPanel.lastSelectedIndex.
 */
package com.belnedex.ui.mission;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务追踪
 */
public final class TraceListAdapter extends BaseAdapter {
    /**
     * 追踪信息
     */
    public String traceText;

    /**
     * The rows actually shown. Each notifyDataSetChanged replaces them with filteredItems.
     */
    public List items = new ArrayList();

    /**
     * Filled by filterItems in startLevel order 1, then 3, then 2. Nothing is shown from it until
     * notifyDataSetChanged runs.
     */
    public List filteredItems = new ArrayList();
    public List unusedItems = new ArrayList();
    

    private LayoutInflater inflater;
    private Context context;

    /**
     * descriptions and statuses are created here because their declarations have no initializer.
     */
    public TraceListAdapter(Context context) {
        super();
        this.context = context;
        inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        descriptions = new ArrayList();
        statuses = new ArrayList();
    }

    SpannableString[] titleSpans = new SpannableString[3];

    /**
     * Indexed by startLevel - 1: 1 gives ts_principal_line, 2 gives ts_everyday, 3 gives ts_other,
     * each inside a markup prefix for MarkupRenderer. filterItems only keeps startLevel 1 to 3, so
     * rows built from its selection stay in range.
     */
    String[] categoryLabels = new String[] {
            "#C1[" + ContextUtil.getInstance().getResources()
                    .getString(R.string.ts_principal_line) + "]",
            "#C2[" + ContextUtil.getInstance().getResources().getString(
                    R.string.ts_everyday) + "]",
            "#C9[" + ContextUtil.getInstance().getResources().getString(
                    R.string.ts_other) + "]" };

    /**
     * 构造任务追踪信息
     * 
     * @param info
     *            任务信息
     */
    private void buildItemText(Quest info) {
        // Fields are read under other names: info.type is the completion status and info.level
        // picks the layout. Levels 1, 2, 3 and 5 list the steps, level 4 builds the arrest line,
        // and any other level adds nothing to descriptions or statuses.
        String detail = "";
        int status = info.type;
        int taskType = info.level;
        if ((taskType == 1) || (taskType == 2)
                || (taskType == 3) || (taskType == 5)) {
            StringBuffer sb = new StringBuffer();
            if (info.steps != null && info.steps.length > 0) {
                for (int i = 0; i < info.steps.length; i++) {
                    // Steps of type 1, 5, 6 and 7 add only their text. Types 2, 3, 4, 8 and 9 add
                    // text plus current/target, inside #C3 markup when complete. Other types are
                    // skipped. For example, an unfinished 3-of-5 step then a finished 2-of-2 step
                    // gives "describe(3/5)\ndescribe#C3(2/2)#".
                    if (info.steps[i].type == 1
                            || info.steps[i].type == 5
                            || info.steps[i].type == 6
                            || info.steps[i].type == 7) {
                        sb.append(info.steps[i].describe);
                    } else if (info.steps[i].type == 2
                            || info.steps[i].type == 3
                            || info.steps[i].type == 4
                            || info.steps[i].type == 8
                            || info.steps[i].type == 9) {
                        int count = info.steps[i].condition.current;
                        int max = info.steps[i].condition.target;
                        if (info.steps[i].isComplete()) {
                            sb.append(info.steps[i].describe);
                            sb.append("#C3("+ count + "/" + max + ")#");
                        } else {
                            sb.append(info.steps[i].describe);
                            sb.append("(" + count + "/" + max + ")");
                        }
                        // A newline follows only counted steps that are not last, so plain-text
                        // steps run straight into the next step's text.
                        if ((i + 1) != info.steps.length) {
                            sb.append("\n");
                        }

                    }
                }
            }
            String title = "";
            String description = "";
            // 主线根据等级显示是否完成
            if (status == 1) {
                // The main line counts as done by level, not by its steps. With endLevel 30, level
                // 32 gives the task_no title, while level 25 gives a title with 30 and
                // ts_task_yes1 and the ts_task_not status.
                if (info.endLevel <= TaskProvider.getInstance().task.level) {
                    title = "#C3("
                            + context.getString(
                                    R.string.task_no) + ")#";
                    statuses.add(context.getString(
                            R.string.task_no));
                } else {
                    title = "#RR(" + info.endLevel
                            + context.getString(
                                    R.string.ts_task_yes1) + ")#";
                    statuses.add(context.getString(
                            R.string.ts_task_not));
                }
                description = sb.toString();
            } else {// 支线根据 是否完成修改描述
                // Other quests go by their steps. When all are done and description is blank, the
                // row asks for ts_click_tracetask; otherwise it points to description with
                // ts_putin_task. Unfinished quests show the step text with no title.
                if (info.allStepsComplete()) {
                    title = "#C3("
                            + context.getString(
                                    R.string.ts_already_finish) + ")#";
                    statuses.add(context.getString(
                            R.string.ts_already_finish));
                    if (StringUtils.isBlank(info.description)) {
                        description = context.getString(
                                R.string.ts_click_tracetask);
                    } else {
                        description = context.getString(
                                R.string.ts_go)
                                + "#C3"
                                + info.description
                                + "#"
                                + context.getString(
                                        R.string.ts_putin_task);
                    }
                } else {
                    description = sb.toString();
                    statuses.add(context.getString(
                            R.string.ts_not_finish));
                }
            }
            // Each matched quest adds exactly one description and one status, which keeps both
            // lists aligned with items by position.
            descriptions.add(description);
            detail = categoryLabels[info.startLevel - 1] + info.name
                    + "#" + title + "\n" + description;
        } else if (taskType == 4) {
            String title = "";
            String description = "";
            // Status 1 points to the quest's own name with ts_putout_task, and state 2 counts as
            // finished. Any other case looks up rewardGold as a map object id to name the target,
            // with a fixed (0/1) count.
            if (status == 1) {
                title = "#C3("
                        + context.getString(
                                R.string.task_no) + ")#";
                statuses.add(context.getString(
                        R.string.task_no));
                description = context.getString(
                        R.string.ts_go)
                        + "#C3"
                        + info.name
                        + "#"
                        + context.getString(
                                R.string.ts_putout_task);
            } else if (info.state == 2) {
                if (StringUtils.isBlank(info.description)) {
                    description = context.getString(
                            R.string.ts_click_tracetask);
                } else {
                    description = context.getString(
                            R.string.ts_go)
                            + "#C3"
                            + context.getString(
                                    R.string.ts_go_putin_task)
                            + "#"
                            + context.getString(
                                    R.string.ts_putin_task);
                }
                statuses.add(context.getString(
                        R.string.ts_already_finish));
            } else {
                // The reader is closed right after the lookup. If loadMapObject returns null, npc.name
                // throws.
                GameDataReader reader = new GameDataReader();
                SceneObjectInfo npc = reader.loadMapObject(info.rewardGold);
                reader.close();

                statuses.add(context.getString(
                        R.string.ts_not_finish));

                description = context.getString(
                        R.string.ts_go)
                        + "#C3"
                        + npc.name
                        + "#"
                        + context.getString(
                                R.string.ts_trap)
                        + info.description + "(0/1)";
            }
            // Type 4 rows always use the second category label and the arrest_title text in place
            // of the quest name.
            detail = categoryLabels[1] + context.getString(
                    R.string.arrest_title) + "#" + title + "\n"
                    + description;
            descriptions.add(description);
        }
        traceText = detail;
    }
    ArrayList descriptions;
    ArrayList statuses;

    /**
     * It matches only while every shown quest added one description.
     */
    public final String getDescription(int position) {
        // position indexes descriptions directly; a position at or past its size throws
        // IndexOutOfBoundsException.
        return (String) descriptions.get(position);
    }

    public final ArrayList getStatuses() {
        // Returns the live list, which notifyDataSetChanged clears and refills.
        return statuses;
    }

    boolean hasChanged = false;

    public final void filterItems(List t) {
        ArrayList t1 = new ArrayList();
        ArrayList t2 = new ArrayList();
        ArrayList t3 = new ArrayList();
        int count = 0;
        // Walks t in order and stops once six quests are kept. It keeps at most 2 of startLevel 1,
        // 1 of startLevel 3 and 4 of startLevel 2, and skips other levels. For example, levels
        // [2,2,1,2,2,2,1,3] keep indexes 0,1,2,3,4,6; the 3 at index 7 is never reached.
        for (int i = 0; i < t.size() && count < 6; i++) {
            Quest c = (Quest) t.get(i);
            switch (c.startLevel) {
            case 2:
                if (t2.size() < 4) {
                    t2.add(c);
                    count++;
                }
                break;
            case 1:
                if (t1.size() < 2) {
                    t1.add(c);
                    count++;
                }
                break;
            case 3:
                if (t3.size() <= 0) {
                    t3.add(c);
                    count++;
                }
                break;
            default:
                break;
            }
        }
        // The selection replaces the previous one rather than adding to it, and each group keeps
        // its input order.
        filteredItems.clear();
        unusedItems.clear();
        for (Object object : t1) {
            filteredItems.add(object);
        }
       
        for (Object object : t3) {
            filteredItems.add(object);
        }
        for (Object object : t2) {
            filteredItems.add(object);
        }
    }

    @Override
    public int getCount() {
        // Counts items, not filteredItems, so a new selection appears only after
        // notifyDataSetChanged.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return ((Quest) items.get(position)).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TraceItemHolder holder;

        // A recycled view without a holder tag is inflated fresh; otherwise the tagged holder's
        // two TextViews are reused.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.mission_tracelist_item,
                    null);
            holder = new TraceItemHolder(this);
            holder.contentView = (TextView) convertView
                    .findViewById(R.id.content);
            holder.backgroundView = (TextView) convertView
                    .findViewById(R.id.content_bg);
            convertView.setTag(holder);
        } else {
            holder = (TraceItemHolder) convertView.getTag();
        }

        Quest item = (Quest) items.get(position);
        // buildItemText appends to descriptions and statuses as a side effect. The sizes are saved
        // first and the added entries trimmed afterward, so redrawing rows never grows the lists
        // that notifyDataSetChanged built. Only traceText is used here.
        int descCount = descriptions.size();
        int statusCount = statuses.size();
        buildItemText(item);
        descriptions.subList(descCount, descriptions.size()).clear();
        statuses.subList(statusCount, statuses.size()).clear();

        holder.contentView.setText(MarkupRenderer.toSpannable(traceText));
        // The row matching lastSelectedIndex gets trace_bg. Every other row has its background
        // cleared so recycled views lose an old highlight.
        if (MissionTracingPanel.lastSelectedIndex == position) {
            holder.backgroundView.setBackgroundResource(R.drawable.trace_bg);
        } else {
            holder.backgroundView.setBackgroundDrawable(null);
        }
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // items is rebuilt from filteredItems, and descriptions and statuses are rebuilt from
        // empty in the same order. This happens before the base call tells observers, so
        // getDescription(i) matches row i.
        items.clear();
        for (Object object : filteredItems) {
            items.add(object);
        }
        descriptions.clear();
        statuses.clear();
        for (int i = 0; i < items.size(); i++) {
            buildItemText((Quest) items.get(i));
        }
        super.notifyDataSetChanged();
    }
}
