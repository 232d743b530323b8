package sg.gov.cybebex.espent.internet.interfaces;

public class InterfaceApplication {
    /**
     * Prints a fixed greeting and takes no arguments.
     */
    public static void main(String[] args) {
        System.out.println("Hello world!");
    }
}
