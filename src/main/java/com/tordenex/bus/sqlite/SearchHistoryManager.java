/*
 * Keeps search keywords in a LinkedHashSet, newest last and capped at 20, mirrored to a private
 * SharedPreferences string set. The constructor loads the stored set once. Each mutating method
 * edits the in-memory set and then writes the whole set back, so another instance built earlier
 * keeps its own stale copy.
 */
package com.tordenex.bus.sqlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public class SearchHistoryManager {
    private static final String PREF_NAME = "search_history_pref";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final int MAX_HISTORY_SIZE = 20; // 最大存储历史记录数
    private static final String TAG = "SearchHistoryManager";

    private SharedPreferences sharedPreferences;
    private LinkedHashSet<String> historySet;

    public SearchHistoryManager(Context context) {
        sharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        // The stored set is copied into a LinkedHashSet, but its iteration order is whatever the
        // preference store returns, so insertion order may not survive a reload.
        historySet = new LinkedHashSet<>(sharedPreferences.getStringSet(KEY_SEARCH_HISTORY, new LinkedHashSet<>()));
    }

    /**
     * 保存搜索历史
     */
    private void saveSearchHistory() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(KEY_SEARCH_HISTORY, historySet);
        editor.apply();
        Log.d(TAG, "Saved search history: " + historySet);
    }

    /**
     * 添加新的搜索历史记录
     *
     * @param keyword 搜索关键字
     */
    public synchronized void addSearchHistory(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // A LinkedHashSet keeps an entry's first insertion position, so removing before re-adding
        // moves a repeated keyword to the end.
        if (historySet.contains(keyword)) {
            historySet.remove(keyword);
        }
        historySet.add(keyword);
        // 保持历史记录的最大数量，超出时移除最早的记录
        while (historySet.size() > MAX_HISTORY_SIZE) {
            Iterator<String> iterator = historySet.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
        saveSearchHistory();
    }

    /**
     * 清空所有搜索历史记录
     */
    public synchronized void clearAllSearchHistory() {
        historySet.clear();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(KEY_SEARCH_HISTORY);
        editor.apply();
        Log.d(TAG, "Cleared all search history");
    }

    /**
     * 获取搜索历史记录
     *
     * @return 包含搜索历史记录的列表（最新的在后）
     */
    public List<String> getSearchHistory() {
        // Returns a copy, so callers can change the list without touching the stored history.
        return new ArrayList<>(historySet);
    }

    /**
     * 删除指定的搜索历史记录
     *
     * @param keyword 要删除的历史记录
     */
    public synchronized void removeSearchHistory(String keyword) {
        if (historySet.contains(keyword)) {
            historySet.remove(keyword);
            saveSearchHistory();
        }
    }
}
