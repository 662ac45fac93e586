// Stand-in for AndEngine: data handed to every entity loader.
package org.andengine.util.level;

public interface IEntityLoaderData {
}
