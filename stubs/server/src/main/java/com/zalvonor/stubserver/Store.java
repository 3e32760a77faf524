package com.zalvonor.stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the replacement REST server (stands in for the app's back end): all state, in memory.
 * <p>
 * Records are JSON-like maps (the field names the app's beans use), so later areas can keep more
 * fields on them without changing this class; add a collection here for a new kind of record and
 * read its seed section in {@link #load(Map)}. The server calls every endpoint while holding this
 * store's lock, so endpoints need no locking of their own.
 * <p>
 * Seed file sections read here: "accounts" (records with token, countryCode, phoneCode, nkName,
 * actDate and an optional active flag), "screenAdvs" (start-screen adverts, each with its
 * cityCode and the fields of the app's AdvertisingInfo) and "latestVersion" (version, releaseTime,
 * upgradeUrl).
 */
public class Store {

    /** A key pair issued by rest/ypauth2/authtoken for a token. */
    public record AuthKey(String tokenKey, String secret, String token) {
    }

    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    private final SecureRandom random = new SecureRandom();

    /** Accounts in the order they were added. */
    final List<Map<String, Object>> accounts = new ArrayList<>();
    /** Account by each token it holds. */
    final Map<String, Map<String, Object>> accountsByToken = new HashMap<>();
    /** What a device last told about itself, by the token it calls with. */
    final Map<String, Map<String, Object>> devices = new HashMap<>();
    /** Issued key pairs by tokenKey. */
    final Map<String, AuthKey> authKeys = new HashMap<>();
    /** Start-screen adverts by city code. */
    final Map<String, List<Map<String, Object>>> screenAdvs = new LinkedHashMap<>();
    /** The latest released app version, or null when none is released. */
    Map<String, Object> latestVersion;
    /** The other areas' records (merchants, products, orders, cards...), by table name, in the order added. */
    private final Map<String, List<Map<String, Object>>> tables = new HashMap<>();

    /** Loads the sections of a seed file. */
    @SuppressWarnings("unchecked")
    public synchronized void load(Map<String, Object> seed) {
        for (Object account : list(seed.get("accounts"))) {
            addAccount(new LinkedHashMap<>((Map<String, Object>) account));
        }
        for (Object adv : list(seed.get("screenAdvs"))) {
            addScreenAdv(new LinkedHashMap<>((Map<String, Object>) adv));
        }
        if (seed.get("latestVersion") instanceof Map) {
            latestVersion = new LinkedHashMap<>((Map<String, Object>) seed.get("latestVersion"));
        }
        if (seed.get("tables") instanceof Map) {
            for (Map.Entry<String, Object> e : ((Map<String, Object>) seed.get("tables")).entrySet()) {
                for (Object row : list(e.getValue())) {
                    table(e.getKey()).add(new LinkedHashMap<>((Map<String, Object>) row));
                }
            }
        }
    }

    /**
     * A table of records kept by an area (created empty on first use). The list is synchronized: hold its lock
     * while iterating or doing a read-then-write.
     */
    public synchronized List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /**
     * A copy of a table's rows (the stored maps themselves), in the order added: those whose field has the value
     * (compared as text), or all of them when field is null.
     */
    public List<Map<String, Object>> rows(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> rows = table(table);
        synchronized (rows) {
            for (Map<String, Object> row : rows) {
                if (field == null || text(row.get(field)).equals(text(value))) {
                    out.add(row);
                }
            }
        }
        return out;
    }

    // accounts, tokens, devices

    /** Adds an account; one without a token gets a new one. */
    public synchronized Map<String, Object> addAccount(Map<String, Object> account) {
        if (text(account.get("token")).isEmpty()) {
            account.put("token", newToken());
        }
        account.putIfAbsent("active", Boolean.TRUE);
        accounts.add(account);
        accountsByToken.put(text(account.get("token")), account);
        return account;
    }

    public synchronized Map<String, Object> accountByToken(String token) {
        return token == null ? null : accountsByToken.get(token);
    }

    public synchronized Map<String, Object> accountByPhone(String countryCode, String phoneCode) {
        for (Map<String, Object> account : accounts) {
            if (text(account.get("countryCode")).equals(text(countryCode))
                    && text(account.get("phoneCode")).equals(text(phoneCode))) {
                return account;
            }
        }
        return null;
    }

    /** Gives an account a new token; the old one no longer names it. */
    public synchronized String renewToken(Map<String, Object> account) {
        accountsByToken.remove(text(account.get("token")));
        String token = newToken();
        account.put("token", token);
        accountsByToken.put(token, account);
        return token;
    }

    /** The record of the device calling with a token, made on first use. */
    public synchronized Map<String, Object> device(String token) {
        return devices.computeIfAbsent(token, t -> new LinkedHashMap<>());
    }

    /** A new token in the form the app makes its own (32 letters and digits). */
    public String newToken() {
        return randomText(32);
    }

    // key pairs

    public synchronized AuthKey issueAuthKey(String token) {
        String tokenKey;
        do {
            tokenKey = randomText(32);
        } while (authKeys.containsKey(tokenKey));
        AuthKey key = new AuthKey(tokenKey, randomText(32), token);
        authKeys.put(tokenKey, key);
        return key;
    }

    /** The issued pair matching both values, or null. */
    public synchronized AuthKey authKey(String tokenKey, String secret) {
        AuthKey key = tokenKey == null ? null : authKeys.get(tokenKey);
        return key != null && key.secret().equals(secret) ? key : null;
    }

    // adverts, versions

    public synchronized void addScreenAdv(Map<String, Object> adv) {
        screenAdvs.computeIfAbsent(text(adv.get("cityCode")), c -> new ArrayList<>()).add(adv);
    }

    public synchronized List<Map<String, Object>> screenAdvs(String cityCode) {
        return new ArrayList<>(screenAdvs.getOrDefault(text(cityCode), List.of()));
    }

    public synchronized Map<String, Object> latestVersion() {
        return latestVersion;
    }

    public synchronized void setLatestVersion(Map<String, Object> version) {
        latestVersion = version;
    }

    // helpers

    static String text(Object value) {
        return value == null ? "" : String.valueOf(value);
    }

    private static List<?> list(Object value) {
        return value instanceof List ? (List<?>) value : List.of();
    }

    private String randomText(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
