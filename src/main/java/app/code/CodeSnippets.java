/*
 * Holds the source text for the coding card, one string per snippet, as static data. The class
 * cannot be instantiated.
 */
package app.code;

/** Source text the coding card types out; the first entry is at least 400 characters long. */
public final class CodeSnippets {
    /**
     * Each entry is one string whose lines end in \n. The doubled backslash inside printf puts a
     * literal backslash-n into the shown text, not a line break.
     */
    public static final String[] lines = {
            "static int scan_ports(struct host *target, int first, int last)\n"
                    + "{\n"
                    + "    int open = 0;\n"
                    + "    for (int port = first; port <= last; port++) {\n"
                    + "        int fd = socket(AF_INET, SOCK_STREAM, 0);\n"
                    + "        if (fd < 0)\n"
                    + "            return -errno;\n"
                    + "        target->addr.sin_port = htons(port);\n"
                    + "        if (connect(fd, (struct sockaddr *) &target->addr, sizeof(target->addr)) == 0) {\n"
                    + "            target->open[open++] = port;\n"
                    + "            printf(\"[+] %s:%d open\\n\", target->name, port);\n"
                    + "        }\n"
                    + "        close(fd);\n"
                    + "    }\n"
                    + "    return open;\n"
                    + "}\n"
    };

    /**
     * The constructor is private because the class only holds static data.
     */
    private CodeSnippets() {
    }
}
