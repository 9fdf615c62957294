package app.adblock.storage;

import java.util.List;

/**
 * One EasyList network rule as DownloadAdBlockerManager parses it, one row of table AdFilter
 * (columns written and read by AdFilterDaoImpl).
 */
public class AdFilter {
    public int uid;
    /** The rule as it stands in the list. */
    public String filterStr;
    /** Text the URL must start with (rule anchored with "|"). */
    public String startsWith;
    /** Host the URL must be on, itself or a subdomain (rule anchored with "||"). */
    public String startWithDomain;
    /** Parts that must appear in the URL in this order (the pattern split on "*" and "^"). */
    public List<String> contains;
    /** The last part must end the URL (rule ending with "|"). */
    public boolean endsWithLast;
    /** An "@@" rule: a matching URL is let through. */
    public boolean isException;
    /** "$domain=" option: the rule applies only on these hosts. */
    public List<String> domains;
    /** "$domain=~x" option: the rule never applies on these hosts. */
    public List<String> excludedDomains;
}
