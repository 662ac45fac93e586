// Stand-in for AndEngine: SAX level loader calling the entity loader registered for each element.
package org.andengine.util.level.simple;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.andengine.entity.IEntity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.level.EntityLoader;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class SimpleLevelLoader {
	private final SimpleLevelEntityLoaderData mEntityLoaderData;
	private final Map<String, EntityLoader<SimpleLevelEntityLoaderData>> mEntityLoaders = new HashMap<String, EntityLoader<SimpleLevelEntityLoaderData>>();

	public SimpleLevelLoader(final VertexBufferObjectManager pVertexBufferObjectManager) {
		this.mEntityLoaderData = new SimpleLevelEntityLoaderData(pVertexBufferObjectManager);
	}

	public void registerEntityLoader(final EntityLoader<SimpleLevelEntityLoaderData> pEntityLoader) {
		for (final String name : pEntityLoader.getEntityNames()) {
			this.mEntityLoaders.put(name, pEntityLoader);
		}
	}

	/** Returns the entity made for the root element. */
	public IEntity loadLevelFromAsset(final AssetManager pAssetManager, final String pAssetPath) {
		final Handler handler = new Handler();
		try (InputStream in = pAssetManager.open(pAssetPath)) {
			SAXParserFactory.newInstance().newSAXParser().parse(in, handler);
		} catch (final IOException | SAXException | ParserConfigurationException e) {
			throw new RuntimeException("Failed loading level asset: " + pAssetPath, e);
		}
		return handler.mRoot;
	}

	private class Handler extends DefaultHandler {
		/** Entities of the open elements. */
		private final Deque<IEntity> mStack = new ArrayDeque<IEntity>();
		private IEntity mRoot;

		@Override
		public void startElement(final String pUri, final String pLocalName, final String pQualifiedName, final Attributes pAttributes) throws SAXException {
			final String name = (pLocalName == null || pLocalName.isEmpty()) ? pQualifiedName : pLocalName;
			final EntityLoader<SimpleLevelEntityLoaderData> loader = SimpleLevelLoader.this.mEntityLoaders.get(name);
			if (loader == null) {
				throw new IllegalArgumentException("Unexpected level element: '" + name + "'");
			}
			final IEntity parent = this.mStack.peek();
			final IEntity entity;
			try {
				entity = loader.onLoadEntity(name, parent, pAttributes, SimpleLevelLoader.this.mEntityLoaderData);
			} catch (final IOException e) {
				throw new SAXException(e);
			}
			if (this.mStack.isEmpty()) {
				this.mRoot = entity;
			} else {
				parent.attachChild(entity);
			}
			this.mStack.push(entity);
		}

		@Override
		public void endElement(final String pUri, final String pLocalName, final String pQualifiedName) {
			this.mStack.pop();
		}
	}
}
