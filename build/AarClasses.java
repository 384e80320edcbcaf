/*
 * Copies the compiled classes out of each AAR in the given folders into plain output folders, so a
 * class path can use them. main reads its arguments as pairs of AAR folder and output folder.
 * unpack opens each *.aar as a zip and picks out its classes.jar and the jars under libs/. extract
 * then streams each of those jars, entry by entry, into the output folder.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step: Maven puts no AAR on a class path, so the classes of each AAR (its classes.jar and
 * libs/*.jar) are written into an output folder. Arguments: pairs of AAR folder and output folder.
 */
public class AarClasses {
    public static void main(String[] args) throws IOException {
        // A trailing argument without a partner is ignored: with three arguments only the pair at
        // 0 and 1 runs, since 2 + 1 < 3 fails.
        for (int i = 0; i + 1 < args.length; i += 2) {
            Path aars = Path.of(args[i]);
            Path out = Path.of(args[i + 1]);
            // A folder that doesn't exist or isn't a directory is skipped instead of failing the
            // step.
            if (!Files.isDirectory(aars)) continue;
            try (DirectoryStream<Path> files = Files.newDirectoryStream(aars, "*.aar")) {
                for (Path aar : files) unpack(aar, out);
            }
        }
    }

    private static void unpack(Path aar, Path out) throws IOException {
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                String name = entry.getName();
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    // The inner jar is read straight from the AAR as a stream, with no temporary
                    // file.
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        extract(jar, out);
                    }
                }
            }
        }
    }

    private static void extract(ZipInputStream jar, Path out) throws IOException {
        for (ZipEntry entry; (entry = jar.getNextEntry()) != null; ) {
            // Normalizing before the startsWith check drops any entry whose name, such as ../x,
            // would resolve outside out.
            Path target = out.resolve(entry.getName()).normalize();
            if (entry.isDirectory() || !target.startsWith(out) || entry.getName().equals("META-INF/MANIFEST.MF")) {
                continue;
            }
            Files.createDirectories(target.getParent());
            // The cast selects the InputStream overload, which copies only the current entry;
            // REPLACE_EXISTING lets a class from a later jar overwrite one of the same name.
            Files.copy((InputStream) jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
