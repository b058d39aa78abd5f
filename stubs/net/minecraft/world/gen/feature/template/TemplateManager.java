// Stand-in for Minecraft 1.14.4's TemplateManager: loads data/<namespace>/structures/<path>.nbt through the mod's class loader.
package net.minecraft.world.gen.feature.template;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.util.ResourceLocation;

public class TemplateManager {
    private final ClassLoader resources;
    private final Map<ResourceLocation, Template> templates = new HashMap<>();

    public TemplateManager(ClassLoader resources) {
        this.resources = resources;
    }

    /** A missing file gives an empty template. */
    public Template func_200220_a(ResourceLocation id) {
        return templates.computeIfAbsent(id, key -> {
            Template template = new Template();
            try (InputStream in = resources.getResourceAsStream("data/" + key.getNamespace() + "/structures/" + key.getPath() + ".nbt")) {
                if (in != null) {
                    template.read(CompressedStreamTools.readCompressed(in));
                }
            } catch (IOException e) {
                // A read error throws here, where the game logs it and treats the template as
                // missing.
                throw new UncheckedIOException(e);
            }
            return template;
        });
    }
}
