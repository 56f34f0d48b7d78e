/*
 * Adapts a hutool Filter to JSch's directory listing. Each entry the filter accepts is appended to
 * the caller's list, and every entry returns CONTINUE, so the listing is never cut short.
 */
package app.sftp;

import cn.hutool.core.lang.Filter;

import com.jcraft.jsch.ChannelSftp;

import java.util.List;

public final class EntryFilterSelector implements ChannelSftp.LsEntrySelector {

    public final Filter filter;
    /**
     * Raw list owned by the caller and filled in place during ls; it is not cleared first.
     */
    public final List entries;

    public EntryFilterSelector(Filter filter, List entries) {
        this.filter = filter;
        this.entries = entries;
    }

    // 收集通过过滤器的条目，并继续遍历
    @Override
    public int select(ChannelSftp.LsEntry entry) {
        if (filter.accept(entry)) {
            entries.add(entry);
        }
        return CONTINUE;
    }

}
