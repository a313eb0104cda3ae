/*
 * A chat user's profile, held as plain mutable fields: id, name, avatar, role, contact data, and
 * the client's browser, platform, device and network details. The user id is the key the user is
 * stored by, as UserUpdateCallback does. The other fields are free data, set through the setters
 * without checks.
 */
package com.milatro.messaging;

import java.io.Serializable;

/** A chat user: a participant of a conversation. */
public class User implements Serializable, MilatroObject {

    /**
     * Each role carries its lowercase string form.
     */
    public enum Role {
        ADMIN("admin"),
        MEMBER("member");

        private final String value;

        Role(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /**
         * Only an exact "admin" gives ADMIN; anything else, including null, "Admin" or an unknown
         * value, falls back to MEMBER. Calling equals on the constant's value means a null
         * argument does not throw.
         */
        public static Role getRole(String value) {
            return ADMIN.value.equals(value) ? ADMIN : MEMBER;
        }
    }

    private String userId;
    private String name;
    private String avatarUrl;
    /**
     * A user never given a role reads as MEMBER.
     */
    private Role role = Role.MEMBER;
    private String email;
    private String phone;
    private String location;
    private String browser;
    private String platform;
    private String device;
    private String ipAddress;
    private String hostName;
    private String userAgent;

    /**
     * Leaves the user id null; set it before the user is stored, since lookups go by id.
     */
    public User() {
    }

    public User(String userId) {
        this.userId = userId;
    }

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public Role getRole() { return role; }
    public void setRole(Role role) { this.role = role; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getLocation() { return location; }
    public void setLocation(String location) { this.location = location; }
    public String getBrowser() { return browser; }
    public void setBrowser(String browser) { this.browser = browser; }
    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public String getDevice() { return device; }
    public void setDevice(String device) { this.device = device; }
    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public String getHostName() { return hostName; }
    public void setHostName(String hostName) { this.hostName = hostName; }
    public String getUserAgent() { return userAgent; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
}
