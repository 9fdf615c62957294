/*
 * Checks how DownloadAdBlockerManager turns filter rule text into AdFilter objects and matches
 * URLs against them. The matches helper parses a rule and tests one URL in a single step. The
 * parse test inspects each field that parseRule fills, and the last test adds rules through the
 * manager to check which ones it keeps and in what order.
 */
package com.fast.all.video.downloader.app.DownloaderAdBlockers;

import org.junit.After;
import org.koin.core.context.DefaultContextExtKt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.adblock.storage.AdFilter;

import java.util.Arrays;

import org.junit.Test;

/** EasyList network rules as the ad blocker parses and matches them. */
public class AdFilterRulesTest {

    @After
    public void stopKoin() {
        DefaultContextExtKt.stopKoin();
    }
    /**
     * JUnit creates a new instance for each test, so this manager and any rules added to it never
     * reach another test.
     */
    private final DownloadAdBlockerManager manager = new DownloadAdBlockerManager();

    private boolean matches(String rule, String url) {
        return manager.isMatch(url, DownloadAdBlockerManager.parseRule(rule));
    }

    @Test
    public void parsesEachRuleForm() {
        // One rule covers every form: the leading exception mark, a domain anchor that gets
        // lowercased, a wildcard splitting two parts, a closing end anchor, and a domain option
        // with one excluded entry.
        AdFilter f = DownloadAdBlockerManager.parseRule("@@||Ads.example.com/banner*.js|$domain=a.com|~b.a.com,third-party");
        assertTrue(f.isException);
        assertEquals("ads.example.com", f.startWithDomain);
        assertEquals(Arrays.asList("/banner", ".js"), f.contains);
        assertTrue(f.endsWithLast);
        assertEquals(Arrays.asList("a.com"), f.domains);
        assertEquals(Arrays.asList("b.a.com"), f.excludedDomains);
        assertEquals("http://x.com/ad", DownloadAdBlockerManager.parseRule("|http://x.com/ad^").startsWith);
        // Regular-expression rules and popup-only rules give null instead of a filter.
        assertNull(DownloadAdBlockerManager.parseRule("/ban+er[0-9]/"));
        assertNull(DownloadAdBlockerManager.parseRule("*$popup"));
    }

    @Test
    public void matchesByAnchorsPartsAndDomains() {
        assertTrue(matches("||ads.example.com^", "https://cdn.ads.example.com/x.js"));
        // The domain anchor matches the domain itself or a subdomain, never a longer name that
        // only ends with the same letters.
        assertFalse(matches("||ads.example.com^", "https://badads.example.com/x.js"));
        assertTrue(matches("|https://x.com/ad", "https://x.com/ad/1.gif"));
        // A start anchor only matches at the very start of the URL, not when the text turns up
        // later in it.
        assertFalse(matches("|https://x.com/ad", "http://y.com/?u=https://x.com/ad"));
        assertTrue(matches("/banner/*/img", "http://a.com/banner/12/img.png"));
        // Wildcard parts must appear in rule order; the same parts in reverse order do not match.
        assertFalse(matches("/banner/*/img", "http://a.com/img/banner/12"));
        assertTrue(matches(".swf|", "http://a.com/f.swf"));
        assertFalse(matches(".swf|", "http://a.com/f.swf?x=1"));
        assertTrue(matches("/pop.js$domain=a.com|~b.a.com", "http://www.a.com/pop.js"));
        // The excluded subdomain overrides its included parent, and a host on neither list does
        // not match.
        assertFalse(matches("/pop.js$domain=a.com|~b.a.com", "http://b.a.com/pop.js"));
        assertFalse(matches("/pop.js$domain=a.com", "http://c.com/pop.js"));
    }

    @Test
    public void exceptionsComeFirstSoTheyDecide() {
        manager.addFilterRule("||ads.example.com^");
        manager.addFilterRule("*");
        manager.addFilterRule("@@||ads.example.com/allowed.js");
        // The lone wildcard rule yields no filter, so only two of the three rules are kept, and
        // the exception is placed first.
        assertEquals(2, manager.filterList.filters.size());
        assertTrue(manager.filterList.filters.get(0).isException);
    }
}
