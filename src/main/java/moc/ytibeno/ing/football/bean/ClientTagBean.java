/*
 * Plain holder for device-state values: three int flags, a sign string and a MAC address string,
 * each with a getter and setter.
 */
package moc.ytibeno.ing.football.bean;

public class ClientTagBean {
    /**
     * These fields have package access, so other classes in this package can read and write them
     * without the accessors.
     */
    int is_emulator;
    int is_network_proxy;
    int is_root;
    String is_sign;
    String mac_address;

    public String getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(String is_sign) {
        this.is_sign = is_sign;
    }

    public int getIs_root() {
        return is_root;
    }

    public void setIs_root(int is_root) {
        this.is_root = is_root;
    }

    public int getIs_emulator() {
        return is_emulator;
    }

    public void setIs_emulator(int is_emulator) {
        this.is_emulator = is_emulator;
    }

    public int getIs_network_proxy() {
        return is_network_proxy;
    }

    public void setIs_network_proxy(int is_network_proxy) {
        this.is_network_proxy = is_network_proxy;
    }

    public String getMac_address() {
        return mac_address;
    }

    public void setMac_address(String mac_address) {
        this.mac_address = mac_address;
    }
}
